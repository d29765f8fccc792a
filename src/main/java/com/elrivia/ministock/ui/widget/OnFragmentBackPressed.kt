package com.elrivia.ministock.ui.widget

/* 뒤로 가기 처리를 위한 공통 인터페이스 */
interface OnFragmentBackPressed {
    /* 뒤로가기 버튼 눌렸을 때 호출 */
    fun onBackPressed(): Boolean
}
