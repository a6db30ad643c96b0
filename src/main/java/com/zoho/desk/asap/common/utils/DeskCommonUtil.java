package com.zoho.desk.asap.common.utils;

public class DeskCommonUtil {
}
