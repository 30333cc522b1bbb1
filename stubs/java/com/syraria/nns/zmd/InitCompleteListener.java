/*
 * Stand-in for the Umeng U-Sec SDK (com.umeng.umsdk:zmd): the real SDK is not served by the Maven
 * registry. Only the members the app calls are here.
 */
package com.syraria.nns.zmd;

/** Called once when ZmdManager.init has finished (or was refused). */
public interface InitCompleteListener {
    void initComplete();
}
