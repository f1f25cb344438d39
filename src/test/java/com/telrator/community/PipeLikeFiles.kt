/*
 * A Robolectric shadow of Os whose static lseek always throws ESPIPE, the errno for seeking on a
 * pipe. Any check for seekability on a descriptor therefore fails.
 */
package com.telrator.community

import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileDescriptor

/**
 * Robolectric's Os can't duplicate a file descriptor, which ExifInterface does for a seekable one.
 * Under this shadow picked pictures read as a picker's pipe would: not seekable, so ExifInterface
 * reads the stream as it is.
 */
@Implements(Os::class)
class PipeLikeFiles {
    companion object {
        /**
         * Os.lseek is static, so the shadow method must be static to take its place.
         */
        @JvmStatic
        @Implementation
        fun lseek(fd: FileDescriptor, offset: Long, whence: Int): Long = throw ErrnoException("lseek", OsConstants.ESPIPE)
    }
}
