/*
 * Moves export and import text between the app and files the user picked through the content
 * resolver. Pending requests are read from exportData or importData, the stream work goes through
 * writeText and readText, and outcomes are posted on exportResult or importResult. Both methods
 * set LiveData values directly, so they must be called on the main thread.
 */
package com.taldarel.ejuicemasterdiy.view

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.icons.SingleEvent
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.io.File
import java.io.FileInputStream

class ExportImportViewModel(
    @JvmField val context: Context,
    @JvmField val gson: Gson
) : ViewModel() {


    /**
     * The type comes from the pending import request, and data holds the file's text.
     */
    @Keep
    data class ImportData(
        @SerializedName("type")
        val type: ExportFormat,
        @SerializedName("data")
        val data: String? = null
    )

    /**
     * Only data is written to the file; name and type travel with it to exportResult.
     */
    @Keep
    data class ExportData(
        @SerializedName("name")
        val name: String,
        @SerializedName("data")
        val data: String,
        @SerializedName("type")
        val type: ExportFormat
    )

    /**
     * Outcome events: exportResult follows a written file, importResult follows a read one.
     */
    @JvmField val exportResultMutable: MutableLiveData<SingleEvent<ExportData>> = MutableLiveData()
    @JvmField val exportResult: LiveData<SingleEvent<ExportData>> = exportResultMutable

    @JvmField val importResultMutable: MutableLiveData<SingleEvent<ImportData>> = MutableLiveData()
    @JvmField val importResult: LiveData<SingleEvent<ImportData>> = importResultMutable

    /**
     * Pending requests, only read by this class, for the export content and the import type.
     */
    @JvmField val exportDataMutable: MutableLiveData<SingleEvent<ExportData>> = MutableLiveData()
    val exportData: LiveData<SingleEvent<ExportData>> = exportDataMutable

    @JvmField val importDataMutable: MutableLiveData<SingleEvent<ImportData>> = MutableLiveData()
    val importData: LiveData<SingleEvent<ImportData>> = importDataMutable

    fun writeText(text: String, outputStream: OutputStream) {
        outputStream.use {
            // OutputStreamWriter uses the platform default charset, and flush pushes buffered text
            // out before close.
            BufferedWriter(OutputStreamWriter(outputStream)).apply {
                write(text)
                flush()
                close()
            }
        }
    }

    // Reads all lines and joins them without line separators
    fun readText(inputStream: InputStream) = buildString {
        inputStream.use {
            val reader = BufferedReader(InputStreamReader(inputStream))
            // For example, input "ab\ncd" yields "abcd".
            do {
                val line = reader.readLine()
                if (line != null)
                    append(line)
            } while (line != null)
            reader.close()
        }
    }

    /**
     * Writes the export last asked for (exportData, also cached by the backup screen) to the file
     * the user picked, as the plain JSON text of its data, then reports it through exportResult.
     */
    fun exportCompressAndWrite(uri: Uri) {
        val cached = File(context.cacheDir.toString() + File.pathSeparator + "cachedExport")
        // A cached export file takes precedence, and the in-memory request is used only when no
        // such file exists.
        val export = if (cached.exists()) gson.fromJson(readText(FileInputStream(cached)), ExportData::class.java)
        else exportDataMutable.value?.content
        // With neither source there is nothing to write, and no result event is posted.
        if (export == null) return
        // A null stream from the resolver also ends silently, without a result.
        val stream = context.contentResolver.openOutputStream(uri) ?: return
        writeText(export.data, stream)
        // Posted only after writeText has returned.
        exportResultMutable.value = SingleEvent(export)
    }

    /**
     * Reads the file the user picked (plain JSON, or gzip-compressed JSON) and reports its text
     * through importResult, with the type the import was asked for.
     */
    fun readAndImport(uri: Uri) {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // Checks the two gzip header bytes; the size test avoids indexing past a one-byte file,
        // which is read as plain text.
        val compressed = bytes.size > 1 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
        val stream = ByteArrayInputStream(bytes)
        val text = readText(if (compressed) GZIPInputStream(stream) else stream)
        // Falls back to JSON when no import request is pending.
        val type = importDataMutable.value?.content?.type ?: ExportFormat.JSON
        importResultMutable.value = SingleEvent(ImportData(type, text))
    }

    enum class ExportFormat(val mimeType: String) {
        TEXT("text/plain"), JSON("application/json")
    }
}
