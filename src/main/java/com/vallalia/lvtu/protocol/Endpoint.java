/*
 * Describes a server call by its relative path and its reply result class.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.LvtuJsonResult;

interface Endpoint {
	
	public String getPath();
	
	public Class<? extends LvtuJsonResult> getResultClass();
}
