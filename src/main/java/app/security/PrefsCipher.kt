/*
 * Encrypts and decrypts strings with AES in CBC mode. On API 23 and above the key is kept in the
 * Android keystore; below that it is kept in a keystore file in the app's files directory.
 * Construction loads both stores and makes sure a key exists under the default alias, so encrypt
 * and decrypt work immediately. initKey can create another key and makes its alias the default for
 * later calls. encrypt writes the Base64 IV, a ']' separator and the Base64 ciphertext, and
 * decrypt reverses that format with the same alias.
 */
package app.security

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 *
 * 데이터 암호화/ 복호화 처리
 *
 */
class PrefsCipher(context: Context, storeName: String = "DefaultKeyStore") {

    /**
     * Reinitialised by every encrypt and decrypt call, so each init is followed by its own doFinal
     * before the next call reuses it.
     */
    private val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    private val aliases: Set<String> = emptySet()

    /**
     * Alias used when encrypt or decrypt get no explicit alias; it starts at the default and is
     * replaced by each initKey call.
     */
    private lateinit var keyAlias: String
    /**
     * Backing file for the keystore used below API 23; it is only written when saveKey stores a
     * key.
     */
    private lateinit var keyStoreFile: File

    /**
     * Holds keys on devices below API 23; it is loaded from keyStoreFile, or starts empty when
     * that file does not exist yet.
     */
    private var keyStore: KeyStore?
    private val androidKeyStore: KeyStore

    /**
     * Order matters: both stores and the file must be set before ensureKey, which reads one of
     * them and may write a key.
     */
    init {
        androidKeyStore = androidKeyStore()
        keyStoreFile = File(context.filesDir, storeName)
        keyAlias = DEFAULT_ALIAS
        keyStore = loadKeyStore(keyStoreFile)
        ensureKey(DEFAULT_ALIAS)
    }

    /**
     * Creates an empty store when the file is missing; an existing file is read without an
     * integrity password.
     */
    @kotlin.Throws(Exception::class)
    private fun loadKeyStore(keyStoreFile: File): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())!!

        if (!keyStoreFile.exists()) {
            keyStore.load(null)
        } else {
            keyStore.load(FileInputStream(this.keyStoreFile), null)
        }

        return keyStore
    }

    @kotlin.Throws(Exception::class)
    private fun androidKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")

        keyStore!!.load(null)

        return keyStore
    }

    /**
     * Only generates a key when the lookup returns null, so an existing key is kept across
     * instances and app restarts.
     */
    private fun ensureKey(alias: String) {

        if (isAtLeastMarshmallow) {

            val key = androidKey(alias)

            if (key == null) {
                initKey(alias, null)
            }

        } else {

            // look the key up in the file key store, create it if missing
            val key = loadKey(alias, null)

            if (key == null) {
                initKey(alias, null)
            }

        }

    }

    /**
     * Writes the whole keystore back to keyStoreFile after adding the entry, replacing the file
     * contents; a null password is passed as-is to both the entry protection and the store.
     */
    @kotlin.Throws(Exception::class)
    private fun saveKey(alias: String, password: String?) {
        val key = generateKey2()

        val keyEntry = KeyStore.SecretKeyEntry(key)

        keyStore?.setEntry(alias, keyEntry, KeyStore.PasswordProtection(password?.toCharArray()))
        keyStore?.store(FileOutputStream(keyStoreFile), password?.toCharArray())

    }

    /**
     * Any lookup error, such as a wrong password, is swallowed and reported as null, and so is an
     * entry that is not a secret key.
     */
    @kotlin.Throws(Exception::class)
    private fun loadKey(alias: String, password: String?): SecretKey? {


        var key: Key? = null
        try {
            key = keyStore?.getKey(alias, password?.toCharArray())
        } catch (e: Exception) {
        }

        return key as? SecretKey
    }

    /**
     * @param keyAliasValue alias of the key to create, becomes the current alias
     * @param password password protecting the key entry, may be ``null``
     */
    @kotlin.Throws(Exception::class)
    fun initKey(keyAliasValue: String = DEFAULT_ALIAS, password: String? = null) {
        keyAlias = keyAliasValue


        // Below API 23 the password protects the file keystore entry; on API 23 and above it is
        // ignored and the key is generated inside the Android keystore.
        if (isAtLeastMarshmallow) {
            generateAndroidKey(keyAliasValue)
        } else {
            saveKey(keyAliasValue, password)
        }
    }

    /**
     * Encrypt
     *
     * @param sourceString  data to encrypt
     * @param keyAliasValue key alias to use, defaults to the current one
     */
    @kotlin.Throws(Exception::class)
    fun encrypt(sourceString: String, password: String? = null, keyAliasValue: String = this.keyAlias): String {

        // The password only matters below API 23, where it is needed to read the key entry from
        // the file keystore.
        if (isAtLeastMarshmallow) {
            return encryptWith(sourceString, password, androidKey(keyAliasValue))
        } else {
            return encryptWith(sourceString, password, loadKey(keyAliasValue, password))
        }
    }

    /**
     * Uses the provider's default AES key size, because the generator is not initialised.
     */
    @kotlin.Throws(Exception::class)
    private fun generateKey2(): SecretKey {
        val keyGen = KeyGenerator.getInstance("AES")
        val key = keyGen.generateKey()!!


        return key
    }

    /**
     * The key's parameters must match the cipher transformation, CBC block mode and PKCS7 padding,
     * or the Android keystore refuses to use it with this cipher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @kotlin.Throws(Exception::class)
    private fun generateAndroidKey(alias: String) {

        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        keyGen!!.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build())
        keyGen.generateKey()
    }

    /**
     * Returns null when no key exists under alias; Android keystore keys take no password.
     */
    @kotlin.Throws(Exception::class)
    private fun androidKey(alias: String): SecretKey? {

        return androidKeyStore.getKey(alias, null) as SecretKey?
    }

    @kotlin.Throws(Exception::class)
    private fun encryptWith(sourceString: String, password: String?, key: SecretKey?): String {

        // No IV is supplied, so the cipher generates a fresh random one for each encryption and
        // exposes it through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // The IV is stored in front of the ciphertext because decryption needs it, and ']' never
        // occurs in Base64 output, so it marks the boundary. A 16-byte IV becomes 24 Base64
        // characters plus the line break that Base64.DEFAULT adds, then ']'.
        val encodedIV = Base64.encodeToString(cipher.iv, Base64.DEFAULT) + "]"
        val data = sourceString.toByteArray()
        return encodedIV + Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT)
    }

    /**
     * Decrypt
     *
     * @param encryptedSource data to decrypt
     * @param keyAliasValue   key alias to use, defaults to the current one
     * @return the decrypted text, or [encryptedSource] itself if decryption fails
     */
    @kotlin.Throws(Exception::class)
    fun decrypt(encryptedSource: String, password: String? = null, keyAliasValue: String = this.keyAlias): String {

        if (isAtLeastMarshmallow) {
            return decryptWith(encryptedSource, androidKey(keyAliasValue))
        } else {
            return decryptWith(encryptedSource, loadKey(keyAliasValue, password))
        }
    }


    /**
     * Any failure is caught, whether a missing separator, a null or wrong key, or a padding error,
     * and the input is then returned unchanged. Callers therefore get the same kind of result from
     * failed decryption as from text that was never encrypted.
     */
    @kotlin.Throws(Exception::class)
    private fun decryptWith(encryptedSource: String, key: SecretKey?): String {
        try {
            // Splitting on ']' must give exactly two parts, the IV and the ciphertext, as written
            // by encryptWith.
            val items = "]".toRegex().split(encryptedSource, 0)
            if (items.size != 2) {
                throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
            } else {
                val iv = items[0]
                val data = items[1]
                val param = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
                cipher.init(Cipher.DECRYPT_MODE, key, param)
                val cipheredData = Base64.decode(data, Base64.DEFAULT)

                val decryptedData = cipher.doFinal(cipheredData)

                return String(decryptedData)
            }
        } catch (e: Exception) {

        }

        return encryptedSource


    }

    companion object {

        private const val DEFAULT_ALIAS: String = "DEFAULT_ALIAS"

        /**
         * Evaluated on every read, so the choice of key store follows the running device's API
         * level.
         */
        val isAtLeastMarshmallow: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

}
