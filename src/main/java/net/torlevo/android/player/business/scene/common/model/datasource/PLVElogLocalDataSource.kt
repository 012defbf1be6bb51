/*
 * Saves Elog text as UTF-8 .txt files, named by the current millisecond, in a mediaPlayer folder
 * under the app's external files directory, and prunes that folder. When the object is first used,
 * init starts an IO coroutine that deletes .txt files older than 30 days by modification time.
 * Each saveElog call writes one new file. If the folder then holds more than 500 entries, it
 * starts a coroutine that deletes the oldest .txt files, ordered by the number in their names. If
 * the directory path is null, every operation returns at once.
 */
package net.torlevo.android.player.business.scene.common.model.datasource

import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import okio.buffer
import okio.sink
import java.io.File
import java.nio.charset.Charset

object PLVElogLocalDataSource {

    /**
     * 日志文件在本地最大保存个数
     */
    private const val MAX_LOG_FILE_COUNT = 500

    /**
     * 日志文件在本地最大保存时长
     */
    private val LOG_FILE_SAVE_DURATION = PLVTimeUnit.days(30)

    /**
     * 日志文件在本地存储的位置
     */
    private val localLogDirectory = PLVAppUtils.getApp()
        ?.getExternalFilesDir(null)?.absolutePath
        ?.let {
            "$it${File.separator}log${File.separator}torlevo" +
                    "${File.separator}mediaPlayer"
        }

    /**
     * Runs once, when the object is first accessed, for example by the first saveElog call.
     */
    init {
        // 清除过期的本地日志文件
        removeOutdatedLogFile()
    }

    /**
     * 协程清除超出最大保存时长的本地Elog日志文件
     */
    private fun removeOutdatedLogFile() {
        localLogDirectory ?: return
        // Deletion runs on the global scope, so callers never wait for it.
        PLVMediaPlayerGlobalCoroutineScope.launch(Dispatchers.IO) {
            val localLogDirectory = localLogDirectory ?: return@launch
            File(localLogDirectory).walk()
                .maxDepth(1)
                .filter {
                    // The cutoff is computed again for each file, so a file last modified 31 days
                    // ago passes the filter and is deleted.
                    it.isFile && it.extension == "txt"
                            && it.lastModified() < System.currentTimeMillis() - LOG_FILE_SAVE_DURATION.toMillis()
                }
                .forEach { it.delete() }
        }
    }

    /**
     * 如果超出最大保存个数，则删除最旧的文件，以保证不超过最大保存个数（最旧由文件名里的时间戳决定）
     */
    private fun trimLogFileToLimitCount() {
        val localLogDirectory = localLogDirectory ?: return
        val localLogFileDirectory = File(localLogDirectory)
        // 判断本地日志文件夹存在
        if (!localLogFileDirectory.isDirectory) return
        // 判断文件夹内的文件个数是否超出最大保存个数
        val fileList = localLogFileDirectory.listFiles()
        val fileCount = fileList?.size ?: 0
        // With 503 entries, the 3 oldest .txt files are removed; with 500 or fewer, nothing is
        // deleted.
        if (fileCount <= MAX_LOG_FILE_COUNT) return

        // 整理超出最大保存个数的日志文件
        PLVMediaPlayerGlobalCoroutineScope.launch(Dispatchers.IO) {
            localLogFileDirectory.walk()
                .maxDepth(1)
                .filter { it.isFile && it.extension == "txt" }
                .sortedBy { it.nameWithoutExtension.toLongOrNull() ?: 0L }
                .take(fileCount - MAX_LOG_FILE_COUNT)
                .forEach { it.delete() }
        }
    }

    /**
     * 协程保存传入的日志文本，到本地文件中
     */
    suspend fun saveElog(elogString: String) {
        val localLogDirectory = localLogDirectory ?: return
        // 取一个没有重名的文件名
        var filePath: String
        // 储存日志，可能会初始化本地日志文件
        // 1）创建文件夹
        File(localLogDirectory).mkdirs()
        // 2）创建文件
        // Names are the current millisecond; if that file exists, retry until the clock moves on,
        // so two saves never share a file.
        do {
            filePath = "$localLogDirectory${File.separator}${System.currentTimeMillis()}.txt"
        } while (!File(filePath).createNewFile())
        val logFile = File(filePath)
        // 3）写入内容
        val fileSink = logFile.sink().buffer()
        // use closes the sink even if writing throws.
        fileSink.use {
            it.writeString(elogString, Charset.forName("UTF-8"))
            it.flush()
        }

        // 整理超出最大保存个数的日志文件
        trimLogFileToLimitCount()
    }
}
