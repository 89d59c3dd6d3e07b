package com.jetbrains.thinclient.reconnect.limits

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

/**
 * Reads values the host puts into its certificate.
 */
object CertificateHelper {
  /**
   * The floating license server URL stored in the certificate extension [oid].
   */
  @JvmStatic
  fun extractFlsUrl(certificate: X509Certificate, oid: String): String {
    val extension = certificate.getExtensionValue(oid)
                    ?: throw CertificateException("The certificate has no extension $oid")
    // The extension value is a DER OCTET STRING wrapping the encoded value
    val content = try {
      (ASN1Primitive.fromByteArray(extension) as ASN1OctetString).octets
    }
    catch (e: IOException) {
      throw CertificateException("Malformed extension $oid", e)
    }
    catch (e: ClassCastException) {
      throw CertificateException("Malformed extension $oid", e)
    }
    val value = try {
      ASN1Primitive.fromByteArray(content) as? ASN1String
    }
    catch (e: IOException) {
      null
    }
    return value?.string ?: String(content, Charsets.UTF_8)
  }
}
