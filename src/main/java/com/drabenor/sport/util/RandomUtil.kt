/*
 * Builds random strings from 62 letters and digits, each character drawn separately with
 * SecureRandom.
 */
package com.drabenor.sport.util

import java.security.SecureRandom

object RandomUtil {
    private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** n random letters and digits. */
    fun getPassWordOne(n: Int): String = (1..n).map { CHARACTERS[random.nextInt(CHARACTERS.length)] }.joinToString("")
}
