/*
 * Stand-in for the long-connection pool's check: tells whether a pooled connection can still be
 * used before it is handed out again.
 */
package com.cpal.scp;

import com.cpal.scp.socketio.LongSocketIO;

public interface ConnAvailableTestListener {

	boolean isAvailable(LongSocketIO io);
}
