/*
 * Base view holder that keeps the item view as its layout container for direct view lookups.
 */
package com.cydelor.mobileapp.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer
