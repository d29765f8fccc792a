package com.cydelor.mobileapp.util

/**
 * Hangul search where an initial consonant in the keyword (e.g. "ㅅㅅ") matches any syllable
 * that starts with it (e.g. "삼삼").
 */
object KoreanSearch {
    private const val INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
    private const val HANGUL_BEGIN = 0xAC00
    private const val HANGUL_END = 0xD7A3

    private fun initialOf(c: Char): Char {
        if (c.code < HANGUL_BEGIN || c.code > HANGUL_END) return c
        return INITIALS[(c.code - HANGUL_BEGIN) / 588]
    }

    private fun matchChar(textChar: Char, keywordChar: Char): Boolean {
        return if (INITIALS.indexOf(keywordChar) >= 0) {
            initialOf(textChar) == keywordChar
        } else {
            textChar == keywordChar
        }
    }

    fun matchString(text: String, keyword: String): Boolean {
        if (keyword.isEmpty()) return true
        for (start in 0..text.length - keyword.length) {
            if (keyword.indices.all { matchChar(text[start + it], keyword[it]) }) return true
        }
        return false
    }
}
