/*
 * Abstract base that implements listeners.OperationContract and adds no members.
 */
package com.zoho.livechat.android.operation;

public abstract class OperationBase implements listeners.OperationContract {}
