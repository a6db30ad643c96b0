package com.zoho.desk.asap.api;

import java.util.HashMap;

import app.portal.ProductsRequest;

/**
 * Portal calls that more than one module makes.
 */
public class ZDPortalAPI {

    public static void getProductsList(ZDPortalCallback.ProductsCallback callback, HashMap params) {
        ZDPortalTicketsAPI.runOpen(new ProductsRequest(ZDPortalTicketsAPI.getClient(), ZDPortalTicketsAPI.orEmpty(params), callback, callback));
    }
}
