/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.vallalia.lvtu.b.listener;

public interface SpaceFitListenerMarker {

}
