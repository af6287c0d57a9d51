/*
 * Picks a privacy notice for the device's country and language, reads its text from a downloaded
 * file, and pulls a version line out of that text. getCountryCode resolves the country from the
 * SIM, the network or the default locale. getPrivacyNoticeText maps the country and display
 * language to a bracketed key, looks that key up in the JSON map table from PrivacyNoticeFile, and
 * reads the mapped file under PrivacyNoticeStore.path. getPrivacyVersion scans the text that
 * getPrivacyNoticeText returns. A failed lookup or read falls back to the bundled
 * NoticeContent(2), so a missing cloud file still yields text and a version.
 */
package app.oobe

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import app.selloff.DeviceUtils
import com.samsung.wearable.cloudhelper.privacynotice.files.PrivacyNoticeFile
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Locale
import notice.NoticeContent
import org.json.JSONObject

abstract class PrivacyNoticeHelper {
    companion object {
        @JvmField
        val TAG = "OOB:" + PrivacyNoticeHelper::class.simpleName

        /**
         * Brazil is checked in two places: it makes isGDPR true, and then it gets its own P06 keys
         * inside the GDPR branch.
         */
        const val BRAZIL_CODE = "BR"
        /**
         * The codes are upper case, so lookups uppercase the resolved code first; the telephony
         * ISO values can come back in lower case.
         */
        @JvmField
        val gdprCountryCodes = hashSetOf(
            "GR", "NL", "DK", "DE", "LV", "RO", "LU", "LT",
            "MT", "BE", "BG", "SE", "ES", "SK", "SI", "IE",
            "EE", "GB", "AT", "IT", "CZ", "HR", "CY", "PT",
            "PL", "FR", "FI", "HU", "IS", "LI", "NO", "CH"
        )
        /**
         * Countries in this set get the P09 keys only if they did not already match the GDPR
         * check, which runs first.
         */
        @JvmField
        val latinCountryCodes = hashSetOf(
            "AI", "AG", "AR", "AW", "BS", "BB", "BZ", "BM", "BO", "VG", "KY", "CL",
            "CO", "CR", "CU", "DM", "DO", "EC", "SV", "GF", "GD", "GT", "GY", "HT",
            "HN", "JM", "MX", "MS", "AN", "NI", "PA", "PY", "PE", "PR", "KN", "LC",
            "VC", "SR", "TT", "TC", "UY", "VE"
        )

        /**
         * The SIM country is used when the SIM is ready, otherwise the network country, otherwise
         * the default locale's country; a null context returns an empty string. For example,
         * network "fr" with a ready SIM "de" gives "de".
         */
        @JvmStatic
        fun getCountryCode(context: Context?): String {
            var country = ""
            context?.let {
                val telephonyManager = it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                country = telephonyManager.networkCountryIso
                // The SIM value replaces the network value whenever the SIM is ready, even if the
                // SIM value is empty; the empty check below then falls back to the locale.
                if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                    country = telephonyManager.simCountryIso
                }
                if (country.isEmpty()) {
                    country = Locale.getDefault().country
                }
            }
            return country
        }

        /**
         * The version is the text after the first colon on the last line containing "Version:". It
         * is not trimmed, so "Version: 2.1" gives " 2.1". A missing line or any exception falls
         * back to the shipped privacy notice's version.
         */
        @JvmStatic
        fun getPrivacyVersion(context: Context) : String {

            // The text goes through the full key and file lookup in getPrivacyNoticeText, so the
            // version belongs to the notice chosen for the current country and language.
            try {
                //Read Privacy Policy text
                val privText = getPrivacyNoticeText(context)
                //Find the last line holding the version
                val privTextArr = privText.lines()

                var localIdentifier = ""
                // Scanning from the end means the last line containing "Version:" wins when the
                // text has several.
                for(i in privTextArr.size - 1 downTo 0) {
                    if(privTextArr[i].contains("Version:")) {
                        localIdentifier = privTextArr[i]
                        break
                    }
                }
                if(localIdentifier != "") {
                    // Index 1 is the text between the first colon and the next one, so "Version:
                    // 2.1:a" yields " 2.1". Index 1 always exists here because the line contains
                    // "Version:".
                    var versionNumber = localIdentifier.split(":").get(1)
                    Log.i(TAG, "getPrivacyVersion version $versionNumber")
                    return versionNumber
                }
                else {
                    Log.i(TAG, "getPrivacyVersion version not found in the file")
                    // Both the missing-line path and the catch return the version of the same
                    // bundled notice that getPrivacyNoticeText uses as its text fallback.
                    return NoticeContent(2).version
                }
            }
            catch (e : Exception) {
                e.printStackTrace()
                Log.i(TAG, "getPrivacyVersion error ${e.localizedMessage}")
                return NoticeContent(2).version
            }
        }

        /**
         * Keys are chosen in a fixed order: the GDPR set (which includes Brazil), then the Latin
         * set, then KR, TR, US and JP, and last a general P01 key built from the language name.
         * The chosen key is then looked up in the map table, and the mapped file is read.
         */
        @JvmStatic
        fun getPrivacyNoticeText(context: Context?): String {
            var fileName = ""
            if (null != context) {
                val countryCode = getCountryCode(context)
                Log.i(TAG, "isSupportGDPR() country : $countryCode")
                // Blank country codes are excluded first, so a device with no SIM, network or
                // locale country never counts as GDPR.
                val isGDPR = countryCode.length > 0 && (gdprCountryCodes.contains(countryCode
                    .uppercase(Locale.getDefault())) || (BRAZIL_CODE == countryCode.uppercase(Locale.getDefault())))
                val countryCodeLatin: String = getCountryCode(context)
                Log.i(TAG, "isSupportGDPR() country : $countryCodeLatin")
                val isLatinCountry = countryCodeLatin.length > 0 && latinCountryCodes.contains(
                    countryCodeLatin.uppercase(Locale.getDefault()))
                val countryCodeName: String = getCountryCode(context).uppercase(Locale.getDefault())
                // The language is its display name in English, such as "English", "Portuguese" or
                // "Spanish", compared without case. Languages not singled out go into the key as
                // they are, so German in a GDPR country gives "[P02][German]".
                val languageName = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
                Log.i(
                    TAG, "getPrivacyNoticeKey() isGDPR : $isGDPR"
                            + ", isLatinCountry : $isLatinCountry"
                            + " countryCode : $countryCodeName"
                            + ", languageName : $languageName"
                )

                if (isGDPR) {
                    // Country "br" with Portuguese gives "[P06][Portuguese]", and any other
                    // language gives "[P06][English_US]".
                    if (BRAZIL_CODE.equals(countryCodeName, true)) {
                        fileName = if ("Portuguese".equals(languageName, true)) {
                            "[P06][Portuguese]"
                        } else {
                            "[P06][English_US]"
                        }
                    } else {
                        //[POLICY_ID][LANGUAGE]
                        fileName = "[P02][$languageName]"
                        // English is split by country: "gb" gives "[P02][English_UK]", and every
                        // other GDPR country with English gives "[P02][English_US]".
                        if ("English".equals(languageName, true)) {
                            fileName = if ("GB".equals(countryCodeName, true)) {
                                "[P02][English_UK]"
                            } else {
                                "[P02][English_US]"
                            }
                        }
                    }
                } else if (isLatinCountry) {
                    fileName = if ("Spanish".equals(languageName, true)) {
                        "[P09][Spanish_Latin]"
                    } else {
                        "[P09][English_US]"
                    }
                } else if ("KR".equals(countryCodeName, true)) {
                    fileName = "[P04][Korean]"
                } else if ("TR".equals(countryCodeName, true)) {
                    fileName = "[P07][Turkish]"
                }
                else if ("US".equals(countryCodeName, true)) {
                    fileName = if ("Spanish".equals(languageName, true)) {
                        "[P03][Spanish_Latin]"
                    } else {
                        "[P03][English_US]"
                    }
                } else if ("JP".equals(countryCodeName, true)) {
                    // The DeviceUtils platform checks choose between the two Japanese keys; the
                    // next statement can still replace the result.
                    if(!DeviceUtils.isPlatformVersionAtLeast(50100) && DeviceUtils.isVendorPlatform()) {
                        fileName = "[P08][Japanese]"
                    }
                    else {
                        fileName = "[P08][OneUI5_1][Japanese]"
                    }
                    // English and Korean override the Japanese key chosen above, while any other
                    // language keeps it, so Japanese on a JP device gets the platform-dependent
                    // key.
                    fileName = if ("English".equals(languageName, true)) {
                        "[P08][English_US]"
                    } else if ("Korean".equals(languageName, true)) {
                        "[P08][Korean]"
                    } else {
                        fileName
                    }
                } else {
                    //[POLICY_ID][LANGUAGE]
                    fileName = "[P01][$languageName]"
                    // Kotlin's infix and evaluates both comparisons; the Bangladesh key is used
                    // only when both hold.
                    if ("Bengali".equals(languageName, true)
                        and "BD".equals(countryCodeName, true)
                    ) {
                        fileName = "[P01][Bengali_Bangladesh].txt"
                    } else if ("English".equals(languageName, true)) {
                        fileName = if ("CA".equals(countryCodeName, true)) {
                            "[P01][English_Canada]"
                        } else if ("GB".equals(countryCodeName, true)) {
                            "[P01][English_UK]"
                        } else {
                            "[P01][English_US]"
                        }
                    } else if ("French".equals(languageName, true)) {
                        fileName = if ("CA".equals(countryCodeName,
                                true)) {
                            "[P01][French_Canada]"
                        } else {
                            "[P01][French]"
                        }
                    } else if ("Japanese".equals(languageName, true)) {
                        // Outside JP, Japanese uses the same platform check, giving either the P01
                        // Japanese key or the same P08 key as the JP branch.
                        if(!DeviceUtils.isPlatformVersionAtLeast(50100) && DeviceUtils.isVendorPlatform()) {
                            fileName = "[P01][Japanese]"
                        }
                        else {
                            fileName = "[P08][OneUI5_1][Japanese]"
                        }
                    }
                }
            }

            Log.i(TAG, "getPrivacyDataFilePath() return path : $fileName")

            Log.i(PrivacyNoticeStore.TAG,
                    "mapTable : " + PrivacyNoticeStore.mapTable)
            Log.i(PrivacyNoticeStore.TAG, "path : " + PrivacyNoticeStore.path)
            Log.i(PrivacyNoticeStore.TAG, "key : $fileName")

            // The map table string is parsed as JSON, and its "file_map_table" object maps the key
            // to a file name that is appended directly to PrivacyNoticeStore.path. A missing key
            // makes getString throw and a missing file makes FileInputStream throw; both land in
            // the catch and give null, as does a null table string. use closes the reader after
            // readText.
            var policyText = try {
                PrivacyNoticeFile.getMapTableString()
                    ?.let { jsonMap ->
                        JSONObject(jsonMap)
                            .getJSONObject("file_map_table")
                            .let { obj -> obj.getString(fileName) }
                            ?.also {
                                Log.i(PrivacyNoticeStore.TAG,
                                    "getCloudPrivacyNoticeText() fileName=$it")
                            }
                            ?.let { fileName -> File(PrivacyNoticeStore.path + fileName) }
                            ?.let { file ->
                                BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), (8*1024))
                            }
                            ?.use { reader -> reader.readText() }
                    }
            } catch (e: Exception) {
                Log.e(PrivacyNoticeStore.TAG, "getCloudPrivacyNoticeText() error!")
                Log.e(PrivacyNoticeStore.TAG, e.toString())
                null
            }

            //Fall back to the default notice when the cloud file can't be read
            if (policyText == null) {
                // When the file can't be read, the notice text is the privacy notice shipped
                // with the app.
                policyText = NoticeContent(2).toString()
            }

            // The country is resolved again here. For CN, every occurrence of one account domain
            // in the text, cloud or bundled, is replaced with its CN counterpart, matched with
            // case.
            return if ("CN".equals(getCountryCode(context), true)) {
                policyText.replace("account.vendor.example", "account.vendor-cn.example", false)
            } else {
                policyText ?: ""
            }
        }
    }

}
