/*
 * Wraps an optional BluetoothDevice and answers rename support, name size limit and renaming
 * according to type. Type 0 works through the device alias, and type 1 answers as if no device
 * were present without touching target. Any other type reads and writes device metadata through
 * reflective semGetMetadata and semSetMetadata calls. In that mode setRemoteName checks
 * isRenameSupported and metadataMaxBytes first, then trims the name to fit and writes it as one
 * metadata record.
 */
package bluetooth.metadata

import android.bluetooth.BluetoothDevice
import android.util.Log
import common.CommonUtil
import piano.AddressUtil
import wrapper.ObjectWrapper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

class BluetoothDeviceMetadata : ObjectWrapper<Any?> {
    // 0: renames through the device alias, 1: no device, any other value: uses the device metadata
    @JvmField
    val type: Int

    /**
     * The Int parameter str becomes type, and any value other than 0 or 1 selects the metadata
     * mode.
     */
    constructor(bluetoothClassicDevice: BluetoothDevice?, str: Int) : super(9, bluetoothClassicDevice) {
        this.type = str
    }

    /**
     * No device: type 1, so no member casts the null target.
     */
    constructor() : super(9, null) {
        this.type = 1
    }

    /**
     * Largest name size in bytes: 62 for the alias mode, -1 (unsupported) for type 1, and
     * otherwise read from the device's metadata.
     */
    val metadataMaxBytes: Int
        get() {
            when (this.type) {
                0 -> {
                    return 62
                }
                1 -> {
                    return -1
                }
                else -> {
                    val t = target as BluetoothDevice

                    // Metadata key as little-endian bytes
                    val key = ByteArray(2)

                    run {
                        var i1 = 49413
                        for (i2 in 0 until key.size) {
                            key[i2] = (i1 and 0xFF).toByte()
                            i1 = i1 shr 8
                        }
                    }

                    var value: ByteArray? = null
                    try {
                        // A missing method, a thrown call or a null return all end in the catch
                        // and leave value null.
                        value = BluetoothDevice::class.java.getMethod("semGetMetadata", ByteArray::class.java).invoke(t, key) as ByteArray
                    } catch (th: Throwable) {
                        Log.w("MetadataBluetoothDevice", "Exception : $th")
                    }

                    var maxByte: Byte = -1

                    // Bytes are signed, so only 1..127 at index 3 counts: 0x20 gives 32, while
                    // 0x90 is negative and keeps -1. A reply of three bytes or fewer also gives
                    // -1.
                    if (value != null && value.size > 0x3 && value[0x3] > 0) {
                        maxByte = value[0x3]
                    }

                    return maxByte.toInt()
                }
            }
        }

    val isRenameSupported: Boolean
        get() {
            when (this.type) {
                0 -> {
                    return true
                }
                1 -> {
                    return false
                }
                else -> {
                    val t = target as BluetoothDevice

                    // Metadata key as little-endian bytes
                    val key = ByteArray(2)

                    run {
                        var i1 = 49414
                        for (i2 in 0 until key.size) {
                            key[i2] = (i1 and 0xFF).toByte()
                            i1 = i1 shr 8
                        }
                    }

                    var value: ByteArray? = null
                    try {
                        value = BluetoothDevice::class.java.getMethod("semGetMetadata", ByteArray::class.java).invoke(t, key) as ByteArray
                    } catch (th: Throwable) {
                        Log.w("MetadataBluetoothDevice", "Exception : $th")
                    }

                    // Supported only when the reply has a fourth byte equal to exactly 1, and a
                    // failed read gives false.
                    return (value != null) && (value.size > 0x3) && (value[0x3] == 1.toByte())
                }
            }
        }

    /**
     * Returns true only when the chosen path reports success, and type 1 always returns false.
     */
    fun setRemoteName(remoteName: String): Boolean {
        when (this.type) {
            0 -> {
                val t = target as BluetoothDevice

                var result: Boolean? = null
                try {
                    // semSetAlias is tried first, and any Boolean it returns, even false, skips
                    // the fallback.
                    result = BluetoothDevice::class.java.getMethod("semSetAlias", String::class.java).invoke(t,
                            remoteName) as Boolean
                } catch (th: Throwable) {
                    CommonUtil.logException(th)
                }

                // setAlias is tried only when the first call yielded nothing, and a zero return
                // counts as success.
                if (null == result) {
                    try {
                        result = (BluetoothDevice::class.java.getMethod("setAlias", String::class.java).invoke(t,
                                remoteName) as Int== 0)
                    } catch (th: Throwable) {
                        CommonUtil.logException(th)
                    }

                }

                return (result != null && result)
            }
            1 -> {
                return false
            }
            else -> {
                if (isRenameSupported) {
                    val t = target as BluetoothDevice
                    val maxByte = metadataMaxBytes

                    // Catches the -1 that metadataMaxBytes returns for a missing or unusable
                    // reply.
                    if (maxByte < 1) {
                        Log.e("Piano_RemoteNameChangeUtil", "changeRemoteName() : maxByte < 1 ($maxByte)")
                        return false
                    }

                    // Longest prefix of the name whose UTF-8 form fits into maxByte bytes
                    val chars = remoteName.toCharArray()
                    var nameBytes: ByteArray? = null
                    var length = chars.size
                    // Drops one char at a time from the end. With maxByte 5, "héllo" is 6 bytes,
                    // so length 4 ("héll", 5 bytes) is kept. An empty name never enters the loop
                    // and leaves nameBytes null.
                    while (length > 0) {
                        val bytes = String(chars, 0, length).toByteArray(StandardCharsets.UTF_8)
                        // Refuses a cut that splits a surrogate pair. For "ab" plus an emoji with
                        // maxByte 5, length 4 is 6 bytes and length 3 ends on the high surrogate,
                        // so "ab" is used.
                        if (bytes.size <= maxByte && !Character.isHighSurrogate(chars[length - 1])) {
                            nameBytes = bytes
                            break
                        }
                        length--
                    }

                    if (nameBytes == null) {
                        Log.e("Piano_RemoteNameChangeUtil", "changeRemoteName() : nameBytes == null")
                        return false
                    }

                    // Metadata value: little-endian key, name length, name bytes
                    val stream = ByteArrayOutputStream()
                    try {
                        val key = ByteArray(2)

                        run {
                            var i1 = 776
                            for (i2 in 0 until key.size) {
                                key[i2] = (i1 and 0xFF).toByte()
                                i1 = i1 shr 8
                            }
                        }

                        stream.write(key)
                        // One length byte is enough, because maxByte came from a positive signed
                        // byte and nameBytes never exceeds it.
                        stream.write(nameBytes.size.toByte().toInt())
                        stream.write(nameBytes)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val metadata = stream.toByteArray()

                    var result = false
                    try {
                        // A thrown or failing reflective call leaves result false.
                        result = BluetoothDevice::class.java.getMethod("semSetMetadata", ByteArray::class.java).invoke(t, metadata) as Boolean
                    } catch (th: Throwable) {
                        Log.w("MetadataBluetoothDevice", "Exception : $th")
                    }

                    return result
                }

                return false
            }
        }
    }

    /**
     * Prints the formatted device address when a device is present. It prints the text null for
     * type 1 or when formatting yields null.
     */
    override fun toString(): String {
        when (type) {
            0 -> {
                return AddressUtil.formatAddress((target as BluetoothDevice).getAddress()) ?: "null"
            }
            1 -> {
                return "null"
            }
            else -> {
                return AddressUtil.formatAddress((target as BluetoothDevice).getAddress()) ?: "null"
            }
        }
    }

}
