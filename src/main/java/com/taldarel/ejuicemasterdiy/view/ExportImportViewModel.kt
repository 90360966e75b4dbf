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
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class ExportImportViewModel(
    @JvmField val context: Context,
    @JvmField val gson: Gson
) : ViewModel() {


    /**
     * Kept so Gson can still find these fields by their serialized names after shrinking.
     */
    @Keep
    data class ImportData(
        @SerializedName("type")
        val type: ExportFormat,
        @SerializedName("data")
        val data: String? = null
    )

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
     * Each result is wrapped in SingleEvent, so an observer that comes back after a configuration
     * change does not see the same result twice.
     */
    @JvmField val exportResultMutable: MutableLiveData<SingleEvent<ExportData>> = MutableLiveData()
    val exportResult: LiveData<SingleEvent<ExportData>> = exportResultMutable

    @JvmField val importResultMutable: MutableLiveData<SingleEvent<ImportData>> = MutableLiveData()
    val importResult: LiveData<SingleEvent<ImportData>> = importResultMutable

    private val exportDataMutable: MutableLiveData<SingleEvent<ExportData>> = MutableLiveData()
    val exportData: LiveData<SingleEvent<ExportData>> = exportDataMutable

    private val importDataMutable: MutableLiveData<SingleEvent<ImportData>> = MutableLiveData()
    val importData: LiveData<SingleEvent<ImportData>> = importDataMutable

    /**
     * Closes the stream when done, so the caller must not write to it afterwards; the platform's
     * default charset is used.
     */
    fun writeText(text: String, outputStream: OutputStream) {
        outputStream.use {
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
            // Uses the platform's default charset, which must match the one used by writeText.
            val reader = BufferedReader(InputStreamReader(inputStream))
            do {
                val line = reader.readLine()
                // Line breaks are dropped, so text split over several lines, such as a multi-line
                // string value in JSON, comes back joined without them.
                if (line != null)
                    append(line)
            } while (line != null)
            reader.close()
        }
    }

    /**
     * Writes the export last asked for (exportData) as gzip-compressed JSON to the file the user
     * picked, then reports it through exportResult.
     */
    fun exportCompressAndWrite(uri: Uri) {
        val export = exportDataMutable.value?.content ?: return
        val stream = context.contentResolver.openOutputStream(uri) ?: return
        writeText(gson.toJson(export), GZIPOutputStream(stream))
        exportResultMutable.value = SingleEvent(export)
    }

    /**
     * Reads an exported file (gzip-compressed or plain JSON) the user picked and reports its
     * content through importResult.
     */
    fun readAndImport(uri: Uri) {
        val resolver = context.contentResolver
        val compressed = resolver.openInputStream(uri)?.use { it.read() == 0x1f && it.read() == 0x8b } ?: return
        val stream = resolver.openInputStream(uri) ?: return
        val text = readText(if (compressed) GZIPInputStream(stream) else stream)
        val imported = gson.fromJson(text, ExportData::class.java)
        importResultMutable.value = SingleEvent(ImportData(imported.type, imported.data))
    }

    enum class ExportFormat(val mimeType: String) {
        TEXT("text/plain"), JSON("application/json")
    }
}
