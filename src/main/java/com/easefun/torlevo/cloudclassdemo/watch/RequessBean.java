/*
 * Empty class holding one empty nested class; neither declares any member.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class RequessBean {

    public static class UsersBean {
    }
}
