/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class LoginUserBean {
}
