// Stand-in for the Yealink SDK's file helper.
package com.yealink.base.util

object FileUtils {
    fun delete(file: java.io.File) = file.deleteRecursively()
}
