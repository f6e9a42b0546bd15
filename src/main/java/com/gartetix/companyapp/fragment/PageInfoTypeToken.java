/*
 * Captures the generic type PageInfo<CompanyActivity> so Gson deserializes news pages with typed
 * elements.
 */
package com.gartetix.companyapp.fragment;

import com.gartetix.companyapp.pojo.CompanyActivity;
import com.gartetix.companyapp.pojo.PageInfo;

final class PageInfoTypeToken extends com.google.gson.reflect.TypeToken<PageInfo<CompanyActivity>> {
	PageInfoTypeToken(NewsLoadCallback c) {
	}
}
