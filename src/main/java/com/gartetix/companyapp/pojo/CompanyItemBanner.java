package com.gartetix.companyapp.pojo;

/**
 * The banner of a company reply. The app reads nothing from it.
 */
public class CompanyItemBanner {
}
