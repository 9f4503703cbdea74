/*
 * Callback that receives a verification return code and an order string once verification
 * finishes.
 */
package com.galrotix.sdk.data.analysis;

public interface PurchaseCallBack {
     void onVerificationFinished(int returnCode, String orderString);
}
