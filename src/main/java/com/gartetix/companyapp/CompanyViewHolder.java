/*
 * Caches one company row's title and image views, stored as the row's tag so that recycled rows
 * skip findViewById.
 */
package com.gartetix.companyapp;

import android.widget.ImageView;
import android.widget.TextView;

final class CompanyViewHolder {
	TextView titleView;
	ImageView imageView;
}
