/*
 * Declares nothing beyond SearchResultEvent; its class alone sets it apart.
 */
package com.selvorio.callback;

import com.selvorio.event.SearchResultEvent;

public class GoogleSceneCallback extends SearchResultEvent {
}
