/*
 * An empty SearchResultEvent subclass, distinguishable only by its own type.
 */
package com.selvorio.callback;

import com.selvorio.event.SearchResultEvent;

public class BaiduUploadCallback extends SearchResultEvent {
}
