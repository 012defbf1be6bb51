package com.mivovia.top.framework.client.login;

/**
 * The code-login screen under the name the Mine tab, the exclusive space and the live package open.
 */
public class CodesLoginActivity extends QuickLoginActivity {
}
