/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrivex.flow.swing.action;

public class ApplyCompensationAction
{
}
