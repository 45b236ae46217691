/*
 * Read-only holder of three strings, btnEn, btnCn and display. Unlike the response beans, it has
 * no base class.
 */
package com.selmevan.sol.bean;

public class BtnBO {
    private String btnEn;
    private String btnCn;
    private String display;

    public String getBtnEn() {
        return btnEn;
    }

    public String getBtnCn() {
        return btnCn;
    }

    public String getDisplay() {
        return display;
    }
}
