/*
 * Empty event type; its class alone identifies the broadcast.
 */
package com.selmevan.sol.eventbus;

public class DispatchMessageEvent {
}
