/*
 * Contract for a flow that moves one step back or forward.
 */
package com.selmevan.sol.activity.certification.interfac;

public interface StepInterface {
    /**
     * 上一步
     */
    void previousStep();

    /**
     * 下一步
     */
    void nextStep();
}
