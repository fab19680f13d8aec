package com.torvovik.tripforu.manager.control;

/**
 * Plain no-argument callback.
 */
public interface Block {
	/**
	 * Callback with no parameters and no result.
	 */
	public void execute();
}
