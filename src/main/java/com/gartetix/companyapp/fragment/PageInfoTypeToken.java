package com.gartetix.companyapp.fragment;

import com.gartetix.companyapp.pojo.CompanyActivity;
import com.gartetix.companyapp.pojo.PageInfo;

final class PageInfoTypeToken extends com.google.gson.b.a<PageInfo<CompanyActivity>> {
	PageInfoTypeToken(NewsLoadCallback c) {
	}
}
