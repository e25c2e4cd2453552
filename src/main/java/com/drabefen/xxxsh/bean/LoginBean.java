/*
 * Adds no fields, so a login response carries only Base's members.
 */
package com.drabefen.xxxsh.bean;

public class LoginBean extends Base{
}
