/*
 * Adds no members to SearchResultEvent; only its type sets it apart.
 */
package com.selvorio.callback;

import com.selvorio.event.SearchResultEvent;

public class BaiduSceneCallback extends SearchResultEvent {
}
