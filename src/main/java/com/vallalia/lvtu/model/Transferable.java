/*
 * Marker interface adding no methods; implementers become Serializable through it.
 */
package com.vallalia.lvtu.model;

import java.io.Serializable;

public interface Transferable extends Serializable
{

}
