package com.renrelor.core.resource.model;

/**
 * Progress of a download, as handed to callbacks (see TransferProgress).
 */
public interface ProgressInfo {
}
