/*
 * Extends SearchResultEvent without members; only its type differs from it.
 */
package com.selvorio.callback;

import com.selvorio.event.SearchResultEvent;

public class YunSceneCallback extends SearchResultEvent {
}
