/*
 * Persists the signed-in user's profile and session values in the app's default shared preferences
 * and reads them back. A single instance, created on the first getInstance call, keeps one
 * preferences object and one editor. Every save method puts one value and commits at once, and
 * commit writes synchronously. saveLogin chains several saves and then marks the session as logged
 * in, while logout wipes the whole preferences file. Getters fall back to null, 0 or false when a
 * key was never written, and isNew falls back to true.
 */
package com.zenmetix.tea.global;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenmetix.tea.App;
import com.zenmetix.tea.data.User;

/**
 * 用户信息存储
 */
public class UserConstants {
    private static UserConstants mUserConstant;
    private SharedPreferences mPreferences;
    /**
     * Shared by every save method: puts are staged on it, and each commit flushes whatever is
     * pending.
     */
    private final SharedPreferences.Editor mEditor;

    public static UserConstants getInstance(){
        if (mUserConstant==null){
            mUserConstant=new UserConstants();
        }
        return mUserConstant;
    }

    private UserConstants(){
        // Needs App.getContext() to return a context, so the first getInstance call must come
        // after the application is set up.
        mPreferences= PreferenceManager.getDefaultSharedPreferences(App.getContext());
        mEditor=mPreferences.edit();
    }

    public void saveName(final String name) {
        mEditor.putString(AppConfig.KEY.NAME, name);
        mEditor.commit();
    }
    public void savePlate(final String plate){
        mEditor.putString(AppConfig.KEY.PLATE, plate);
        mEditor.commit();
    }
    public void saveMobile(final String mobile){
        mEditor.putString(AppConfig.KEY.MOBILE, mobile);
        mEditor.commit();
    }

    public void saveSex(final int  type) {
        mEditor.putInt(AppConfig.KEY.SEX, type);
        mEditor.commit();
    }
    public void saveSMS(final boolean sms) {
        mEditor.putBoolean(AppConfig.KEY.ISSMS, sms);
        mEditor.commit();
    }
    public void saveMSG(final boolean msg) {
        mEditor.putBoolean(AppConfig.KEY.ISMSG, msg);
        mEditor.commit();
    }
    public void saveBind(final boolean isbind) {
        mEditor.putBoolean(AppConfig.KEY.ISBIND, isbind);
        mEditor.commit();
    }
    public void saveHeadImgUrl(final String headImgUrl){
        mEditor.putString(AppConfig.KEY.HEADIMG,headImgUrl);
        mEditor.commit();
    }
    public void saveUserID(final String id){
        mEditor.putString(AppConfig.KEY.USERID,id);
        mEditor.commit();
    }
    public void saveToken(final String token){
        mEditor.putString(AppConfig.KEY.TOKEN,token);
        mEditor.commit();
    }
    public void saveEmail(final String email){
        mEditor.putString(AppConfig.KEY.EMAIL,email);
        mEditor.commit();
    }
    public void saveIsNew(final int isNew){
        // Stores a boolean that is true only for isNew == 1; for example, 0 and 2 both store
        // false.
        mEditor.putBoolean(AppConfig.KEY.ISNEW,isNew==1);
        mEditor.commit();
    }
    public void savePswd(final String pswd){
        mEditor.putString(AppConfig.KEY.PSWD,pswd);
        mEditor.commit();
    }
    public void saveRegion(final String region){
        mEditor.putString(AppConfig.KEY.REGION,region);
        mEditor.commit();
    }
    public void saveAdress(final String adress){
        mEditor.putString(AppConfig.KEY.ADDRESS,adress);
        mEditor.commit();
    }

    /**
     * Writes user id, nickname, sex and mobile, each with its own commit, then sets ISLOGIN and
     * commits once more. Token, email and the other fields keep their old values.
     */
    public void saveLogin(User info){
        saveUserID(info.getUserId());
        saveName(info.getNickname());
        saveSex(info.getSex());
        saveMobile(info.getMobile());
        mEditor.putBoolean(AppConfig.KEY.ISLOGIN, true);
        mEditor.commit();
    }

    public void logout(){
        // clear() drops every key in the default preferences file, not only the ones named in
        // AppConfig.KEY.
        mEditor.clear();
        mEditor.commit();
    }


    public String name(){
        return mPreferences.getString(AppConfig.KEY.NAME,null);
    }
    public String mobile(){
        return mPreferences.getString(AppConfig.KEY.MOBILE,null);
    }
    public String pswd(){
        return mPreferences.getString(AppConfig.KEY.PSWD,null);
    }
    public int sex() {
        return mPreferences.getInt(AppConfig.KEY.SEX, 0);
    }
    public boolean msg() {
        return mPreferences.getBoolean(AppConfig.KEY.ISMSG, false);
    }
    public boolean sms() {
        return mPreferences.getBoolean(AppConfig.KEY.ISSMS, false);
    }

    public boolean login(){
        return mPreferences.getBoolean(AppConfig.KEY.ISLOGIN,false);
    }
    public boolean isbind() {
        return mPreferences.getBoolean(AppConfig.KEY.ISBIND, false);
    }
    public String headImgUrl(){
        return mPreferences.getString(AppConfig.KEY.HEADIMG,null);
    }
    public String userid(){
        return mPreferences.getString(AppConfig.KEY.USERID,null);
    }
    public String email(){
        return mPreferences.getString(AppConfig.KEY.EMAIL,null);
    }
    public String region(){
        return mPreferences.getString(AppConfig.KEY.REGION,null);
    }
    public String address(){
        return mPreferences.getString(AppConfig.KEY.ADDRESS,null);
    }
    public String token(){
        return mPreferences.getString(AppConfig.KEY.TOKEN,null);
    }
    /**
     * Defaults to true, so a user counts as new until saveIsNew has stored false.
     */
    public boolean isNew(){
        return mPreferences.getBoolean(AppConfig.KEY.ISNEW,true);
    }
}
