/*
 * Carries one page of results of any element type T plus four int counters for page index, page
 * size, total pages and total records; the counters default to 0 and are never checked against
 * each other or against the list size.
 */
package com.gartetix.companyapp.pojo;

import java.util.List;

public class PageInfo<T> {
	private int CurrPageIndex;
	private List<T> list;
	private int PageSize;
	private int TotalPage;
	private int TotalRec;

	public int getCurrPageIndex() {
		return CurrPageIndex;
	}

	public List<T> getList() {
		return list;
	}

	public int getPageSize() {
		return PageSize;
	}

	public int getTotalPage() {
		return TotalPage;
	}

	public int getTotalRec() {
		return TotalRec;
	}

	public void setCurrPageIndex(int currPageIndex) {
		CurrPageIndex = currPageIndex;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public void setTotalPage(int totalPage) {
		TotalPage = totalPage;
	}

	public void setTotalRec(int totalRec) {
		TotalRec = totalRec;
	}

}
