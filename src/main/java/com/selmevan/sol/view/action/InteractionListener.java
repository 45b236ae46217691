/*
 * A no-argument callback; VerifyCodeInput calls it when send is tapped.
 */
package com.selmevan.sol.view.action;

public interface InteractionListener {
    void doAction();
}
