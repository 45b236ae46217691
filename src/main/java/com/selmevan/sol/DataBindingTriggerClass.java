/*
 * Empty public class; it declares no fields, methods or behavior.
 */
package com.selmevan.sol;

public class DataBindingTriggerClass {
}
