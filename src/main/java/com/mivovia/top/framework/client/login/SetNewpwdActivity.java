package com.mivovia.top.framework.client.login;

/**
 * The new password after a reset by SMS code: SetPwdActivity's screen, under the name
 * SetPWDInputCodeActivity opens with the "phone" extra.
 */
public class SetNewpwdActivity extends SetPwdActivity {
}
