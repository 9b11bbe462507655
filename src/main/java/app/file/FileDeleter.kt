package app.file

import java.io.File

/**
 * Deletion operations, run as suspend functions.
 */
interface FileDeleter {
    suspend fun deleteContents(file: File, list: List<String>)

    suspend fun deleteDirectory(file: File)

    suspend fun deleteFilesFromDirectory(file: File, list: List<String>)
}
