/*
 * Mutable global server environment, defaulting to Develop; Retrofit reads its path.
 */
package com.telrator.community.base.http

var httpUrl: Url = Url.Develop()
