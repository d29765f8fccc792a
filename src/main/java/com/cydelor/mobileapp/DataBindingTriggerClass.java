/*
 * Declares an empty public class that has no fields or methods.
 */
package com.cydelor.mobileapp;

public class DataBindingTriggerClass { }
