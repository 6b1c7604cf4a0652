/*
 * Small replacement for OssLicensesMenuActivity (play-services-oss-licenses, not served): lists the
 * libraries of res/raw/third_party_license_metadata ("offset:length name" a line, as the licences
 * plugin writes it) and shows an entry's licence, cut from res/raw/third_party_licenses. The
 * screen's title comes from the "title" extra.
 */
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    private class License(val name: String, val offset: Int, val length: Int) {
        override fun toString() = name
    }

    private lateinit var licenses: List<License>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { title = it }
        licenses = raw("third_party_license_metadata").decodeToString().lines().filter { it.isNotBlank() }.map { line ->
            val (position, name) = line.split(' ', limit = 2)
            val (offset, length) = position.split(':').map { it.toInt() }
            License(name, offset, length)
        }.sortedBy { it.name.lowercase() }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, licenses)
        list.setOnItemClickListener { _, _, position, _ -> showLicense(licenses[position]) }
        setContentView(list)
    }

    private fun licenseText(license: License): String =
        raw("third_party_licenses").copyOfRange(license.offset, license.offset + license.length).decodeToString()

    /**
     * The licence opens in a dialog here; the library opens it in a separate activity.
     */
    private fun showLicense(license: License) {
        AlertDialog.Builder(this).setTitle(license.name).setMessage(licenseText(license))
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun raw(name: String): ByteArray {
        val id = resources.getIdentifier(name, "raw", packageName)
        return resources.openRawResource(id).use { it.readBytes() }
    }
}
