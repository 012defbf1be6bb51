/*
 * Holds a word-captcha response: a base64 image, the words to show, a validity flag, and a new
 * secret key and token, all set and read through plain accessors.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import java.util.ArrayList;

public class WordCaptchaGetIt {
    // originalImageBase64 : base64格式原图
    // result :是否有效
    // secretKey : 新验证码秘钥
    // token : 新验证码token
    // wordList : 展示的文字集合

    private  String originalImageBase64;
    /**
     * Reads false until setResult is called.
     */
    private  boolean result;
    private  String secretKey;
    private  String token;
    private  ArrayList<String> wordList;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<String> getWordList() {
        return wordList;
    }

    public boolean isResult() {
        return result;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getWordList.
     */
    public void setWordList(ArrayList<String> wordList) {
        this.wordList = wordList;
    }
}
