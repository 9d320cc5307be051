/*
 * Top-level helpers for an Android app that format and mask user data, read asset text and the
 * status bar height, and turn stored codes, amounts, dates and levels into display strings or
 * drawable ids. Each function stands alone apart from a few internal chains:
 * getTimeStringAutoShort2 formats through getTimeString, longToDate round-trips through
 * dateToString and stringToDate, and the Int extension delegates to getLevelImageRes. None of them
 * keeps state. transformAppGameUnit depends on a JSON list already saved under a SPUtils key.
 */
package com.game.pwy.utils

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.AppGameTimeUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import timber.log.Timber

// 手机号按 3-4-4 分组，组间加空格
fun processPhoneNumber(phoneNumber: String): String? {
    // Works on a local copy. An empty input returns null instead of a string.
    var phoneNumber = phoneNumber
    if (phoneNumber.isNotEmpty()) {
        val length = phoneNumber.length
        phoneNumber = java.lang.StringBuilder().apply {
            for (j in 0 until length) {
                if (j in 3..6) {
                    this.append(phoneNumber[j])
                } else {
                    this.append(phoneNumber[j])
                }
                // Adds a space after indices 2 and 6 unless that index is the last character. For
                // example, "13800138000" becomes "138 0013 8000", and "138" gets no trailing
                // space.
                if ((j == 2 || j == 6) && j != length - 1) {
                    this.append(" ")
                }
            }

        }.toString()
    } else {
        return null
    }

    return phoneNumber
}

//phone no hide
fun phoneNoHide(phone : String) : String {
    // The regex is unanchored, so every run of 11 digits has its middle four masked, e.g.
    // "13800138000" becomes "138****8000". Input without such a run is returned unchanged.
    return phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"),"$1****$2")
}

//id card no hide
fun idCardHide(id : String) : String {
    val c = StringBuilder(id)
    // Characters 4 through 13 (ten chars) are collapsed into four asterisks, so an 18-char id
    // comes back 12 chars long. StringBuilder clamps the end index to the length, but an id
    // shorter than 4 chars throws.
    c.replace(4, 14, "****")
    return c.toString()
}

//get phone model
fun getSystemModel(): String {
    return Build.MODEL
}

//real name hide
fun reallyNameHide(pName : String) : String {
    // An empty name matches no branch and returns "".
    var name = ""
    val charType = pName.toCharArray()
    if (charType.size == 1) {
        name = pName
    }
    if (charType.size == 2) {
        name = pName.substring(0, 1) + "*"
    }
    if (charType.size > 2) {
        // Any middle part collapses to one asterisk, so "ABCD" becomes "A*D". Length is counted in
        // UTF-16 chars, not code points.
        name = pName.substring(0, 1) + "*" + pName.substring(charType.size - 1)
    }
    return name
}

/**
 * Lines are concatenated without separators, so newlines in the asset are dropped. An IOException
 * is printed and whatever was read so far is returned. A null fileName fails at !! and is not
 * caught here.
 */
fun getJson(context: Context, fileName: String?): String {
    val stringBuilder = StringBuilder()
    try {
        val assetManager = context.assets
        val bf = BufferedReader(
            InputStreamReader(
                assetManager.open(fileName!!)
            )
        )
        var line: String?
        bf.use { reader ->
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

fun getStatusHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen is not found, and the function then reports -1.
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else -1
}

/**
 * Returns the value of the first entry whose key equals keyValue. Returns "" when the preference
 * is empty or nothing matches.
 */
fun transformAppGameUnit(keyValue : Int) : String {
    val list : List<AppGameTimeUnit>
    var name = ""
    val timeUnitStr = SPUtils.getInstance().getString("APP_GAME_TIME_UNIT")
    if(timeUnitStr.isNotEmpty()) {
        val gson = Gson()
        val listType = object : TypeToken<List<AppGameTimeUnit>>() {}.type
        // Malformed stored JSON makes Gson throw, and this function does not catch it.
        list = gson.fromJson(timeUnitStr,listType)
        for (unit in list) {
            if(unit.key == keyValue) {
                name = unit.value
                break
            }
        }
    }
    return name
}

fun transformAPPMoney(money : Double) : String {
    val df =DecimalFormat("0.00")//设置保留位数
    // Divides by 100 and keeps two decimals, e.g. 12345.0 becomes "123.45". DecimalFormat's
    // default rounding is HALF_EVEN.
    val transformMoney = df.format(money / 100.0)
    // Logs at error level on every call.
    Timber.e("转化后的金额：${transformMoney}")
    return transformMoney
}

/**
 * 按指定格式将时间转为字符串
 */
fun getTimeString(dt: Date?, pattern: String?): String {
    var re_time: String? = "";
    try {
        // Any failure, such as a null date or an invalid pattern, is caught below and yields "".
        val sdf = SimpleDateFormat(pattern)
        val timez = TimeZone.getDefault() //获取当前时区
        sdf.timeZone = timez
        re_time = sdf.format(dt)
    } catch (ex: Exception) {
        re_time = ""
    }

    return re_time!!
}

/**
 * Produces a relative label. mustIncludeTime appends " HH:mm" to every form except today's. Any
 * exception, such as a null srcDate reaching setTime, is printed and "" is returned.
 */
fun getTimeStringAutoShort2(srcDate: Date?, mustIncludeTime: Boolean): String {
    var re_StrTime = ""
    try {
        val currentTime = GregorianCalendar()
        currentTime.time = Date()

        val currentYear = currentTime.get(Calendar.YEAR)
        val currentMonth = currentTime[Calendar.MONTH] + 1
        val currentDay = currentTime[Calendar.DATE]

        val old1 = GregorianCalendar()
        old1.time = srcDate

        val year = old1.get(Calendar.YEAR)
        val month = old1[Calendar.MONTH] + 1
        val day = old1[Calendar.DATE]

        /** 此变量为制定日期的 具体时间：小时:分钟 */
        val shortTime = (if (mustIncludeTime) " " + getTimeString(srcDate, "HH:mm") else "")

        if (currentYear == year) {
            // Elapsed milliseconds. It is negative for future dates, which then count as "刚刚" when
            // on the current day.
            val stamp = currentTime.timeInMillis - old1.timeInMillis

            when {
                month == currentMonth && currentDay == day ->
                    re_StrTime = if (stamp < 60000) //如果时间戳在1分钟之内
                        "刚刚"
                    else
                        getTimeString(srcDate, "HH:mm")
                else -> {
                    // Yesterday and the day before are matched by month and day only. The year
                    // equality above means a Dec 31 date seen on Jan 1 falls to the year branch
                    // instead.
                    val yesterday = GregorianCalendar()
                    yesterday.add(GregorianCalendar.DAY_OF_MONTH, -1)
                    val beforeYesterday = GregorianCalendar()
                    beforeYesterday.add(GregorianCalendar.DAY_OF_MONTH, -2)
                    val yesterdayMonth = yesterday[GregorianCalendar.MONTH] + 1
                    val yesterdayDay = yesterday[GregorianCalendar.DATE]
                    val beforeYesterdayMonth = beforeYesterday[GregorianCalendar.MONTH] + 1
                    val beforeYesterdayDay = beforeYesterday[GregorianCalendar.DATE]
                    when {
                        month == yesterdayMonth && day == yesterdayDay ->  //昨天
                            re_StrTime = "昨天$shortTime"
                        month == beforeYesterdayMonth && day == beforeYesterdayDay ->  //前天
                            re_StrTime = "前天$shortTime"
                        // 168 hours is seven days, using integer division. For example, if now is
                        // Wednesday 10:00 and the date is the previous Friday 09:00, 121 hours
                        // have passed and the result is "星期五".
                        stamp / 3600000 < 168 ->  //最近一周
                            re_StrTime = arrayOf(
                                "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
                            )[old1.get(Calendar.DAY_OF_WEEK) - 1] + shortTime
                        else ->  //更早之前的日期
                            re_StrTime = getTimeString(srcDate, "yyyy/M/d") + shortTime
                    }
                }
            }
        } else  //非本年，显示年份
            re_StrTime = getTimeString(srcDate, "yyyy/M/d") + shortTime
    } catch (e: Exception) {
        System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.message + " 【NO】")
    }
    return re_StrTime
}

@Throws(java.text.ParseException::class)
fun longToDate(currentTime: Long, formatType:String): Date? {
    // Formatting then parsing truncates to the pattern's precision. With "yyyy-MM-dd", the result
    // is local midnight of that day.
    val sDateTime = dateToString(Date(currentTime), formatType) // 把时间转化
    return stringToDate(sDateTime,formatType) // 把String转化为Date
}

fun stringToDate(strTime:String?, formatType:String?): Date? {
    val formatter = SimpleDateFormat(formatType)
    var date: Date? = null
    // Throws ParseException when strTime does not match formatType.
    date = formatter.parse(strTime)
    return date
}

fun dateToString(data: Date, formatType:String): String {
    return SimpleDateFormat(formatType).format(data)
}

/**
 * JvmName is needed because the extension and the top-level function would otherwise compile to
 * the same static getLevelImageRes(int) signature.
 */
@JvmName("getLevelImageResOf") fun Int.getLevelImageRes(): Int = getLevelImageRes(this)

fun getLevelImageRes(vipLevel : Int): Int {
    // Levels 0 through 25 map to four tiers of icons. Levels 0, 1 and any value outside 0..25 all
    // return the first baiyin icon.
    when(vipLevel) {
        0 -> {
            return R.mipmap.icon_dengji_baiyin_01
        }
        1 -> {
            return R.mipmap.icon_dengji_baiyin_01
        }
        2 -> {
            return R.mipmap.icon_dengji_baiyin_02
        }
        3 -> {
            return R.mipmap.icon_dengji_baiyin_03
        }
        4 -> {
            return R.mipmap.icon_dengji_huangjin_01
        }
        5 -> {
            return R.mipmap.icon_dengji_huangjin_02
        }
        6 -> {
            return R.mipmap.icon_dengji_huangjin_03
        }
        7 -> {
            return R.mipmap.icon_dengji_huangjin_04
        }
        8 -> {
            return R.mipmap.icon_dengji_bojin_01
        }
        9 -> {
            return R.mipmap.icon_dengji_bojin_02
        }
        10 -> {
            return R.mipmap.icon_dengji_bojin_03
        }
        11 -> {
            return R.mipmap.icon_dengji_bojin_04
        }
        12 -> {
            return R.mipmap.icon_dengji_bojin_05
        }
        13 -> {
            return R.mipmap.icon_dengji_bojin_06
        }
        14 -> {
            return R.mipmap.icon_dengji_bojin_07
        }
        15 -> {
            return R.mipmap.icon_dengji_zuanshi_01
        }
        16 -> {
            return R.mipmap.icon_dengji_zuanshi_02
        }
        17 -> {
            return R.mipmap.icon_dengji_zuanshi_03
        }
        18 -> {
            return R.mipmap.icon_dengji_zuanshi_04
        }
        19 -> {
            return R.mipmap.icon_dengji_zuanshi_05
        }
        20 -> {
            return R.mipmap.icon_dengji_zuanshi_06
        }
        21 -> {
            return R.mipmap.icon_dengji_zuanshi_07
        }
        22 -> {
            return R.mipmap.icon_dengji_zuanshi_08
        }
        23 -> {
            return R.mipmap.icon_dengji_heijin_01
        }
        24 -> {
            return R.mipmap.icon_dengji_heijin_02
        }
        25 -> {
            return R.mipmap.icon_dengji_heijin_03
        }
        else -> return R.mipmap.icon_dengji_baiyin_01
    }
}
