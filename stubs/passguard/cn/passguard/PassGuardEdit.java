/* Stand-in for the PassGuard bank secure keyboard SDK (cn.passguard), which no registry serves: only the members this app calls. */
package cn.passguard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password field of the bank secure keyboard. The stand-in draws no keyboard of its own: after
 * initPassGuardKeyBoard() the field takes input from the system keyboard (digits when
 * useNumberPad(true), always as a hidden password, at most setMaxLength characters), and
 * Start/StopPassGuardKeyBoard show and hide the system keyboard, running the show/hide actions.
 * Every change is reported to the SynKeyboardInput: the inserted characters, or "backspace".
 * <p>
 * getRSAAESCiphertext() really encrypts the typed text with the keys the app set:
 * <ol>
 * <li>K = the first 16 bytes of SHA-256(UTF-8 bytes of the cipher key set by setCipherKey);</li>
 * <li>inner = AES/ECB/PKCS5Padding with K over the UTF-8 bytes of the text;</li>
 * <li>outer = RSA/ECB/PKCS1Padding with the public key set by setPublicKey (Base64 of an X.509
 * SubjectPublicKeyInfo, PEM armour allowed) over inner;</li>
 * <li>the result is Base64 (no line breaks) of outer.</li>
 * </ol>
 * A receiver with the RSA private key and the same cipher key reverses the steps. Without both
 * keys, or with a key that does not parse, no ciphertext can be made and the result is "".
 */
public class PassGuardEdit extends EditText {

    private static String license;

    private String cipherKey;
    private String publicKey;
    private boolean encrypt = true;
    private boolean numberPad;
    private int maxLength = -1;
    private boolean buttonPress;
    private boolean needScrollView;
    private View scrollView;
    private boolean watchOutside;
    private SynKeyboardInput synKeyboardInput;
    private doAction showAction;
    private doAction hideAction;
    private boolean keyboardShowing;
    private boolean clearing;

    public PassGuardEdit(Context context) {
        super(context);
        watchInput();
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchInput();
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        watchInput();
    }

    /** The SDK licence, shared by every field. */
    public static void setLicense(String value) {
        license = value;
    }

    /** Whether the field keeps its text masked for the SDK; the typed text stays readable here. */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Key press feedback of the secure keyboard (none here: the system keyboard is used). */
    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    /** Whether the secure keyboard scrolls the given view to keep the field visible. */
    public void needScrollView(boolean need) {
        this.needScrollView = need;
    }

    public void setScrollView(View view) {
        this.scrollView = view;
    }

    /** Whether a touch outside hides the secure keyboard. */
    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    public void setSynKeyboardInput(SynKeyboardInput synKeyboardInput) {
        this.synKeyboardInput = synKeyboardInput;
    }

    public void setKeyBoardShowAction(doAction action) {
        this.showAction = action;
    }

    public void setKeyBoardHideAction(doAction action) {
        this.hideAction = action;
    }

    /** Applies the settings: input kind, password masking and length limit. */
    public void initPassGuardKeyBoard() {
        setInputType(numberPad
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }

    /** Focuses the field, shows the keyboard and runs the show action. */
    public void StartPassGuardKeyBoard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        keyboardShowing = true;
        if (showAction != null) {
            showAction.doActionFunction();
        }
    }

    /** Hides the keyboard and runs the hide action. */
    public void StopPassGuardKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        keyboardShowing = false;
        if (hideAction != null) {
            hideAction.doActionFunction();
        }
    }

    public boolean isKeyBoardShowing() {
        return keyboardShowing;
    }

    /** Height of the secure keyboard: 0, since the system keyboard resizes the window itself. */
    public int getKeyboardHeight() {
        return 0;
    }

    /** Empties the field; this is no key press, so the SynKeyboardInput is not told. */
    public void clear() {
        clearing = true;
        setText("");
        clearing = false;
    }

    /** The typed text encrypted as described in the class comment; "" when that cannot be done. */
    public String getRSAAESCiphertext() {
        if (cipherKey == null || publicKey == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cipherKey.getBytes(StandardCharsets.UTF_8));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
            byte[] inner = aes.doFinal(getText().toString().getBytes(StandardCharsets.UTF_8));

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
            return Base64.encodeToString(rsa.doFinal(inner), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static PublicKey parsePublicKey(String text) throws Exception {
        String body = text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = Base64.decode(body, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private void watchInput() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (synKeyboardInput == null || clearing) {
                    return;
                }
                if (count > 0) {
                    synKeyboardInput.synKeyboardInput(s.subSequence(start, start + count).toString());
                } else if (before > 0) {
                    synKeyboardInput.synKeyboardInput("backspace");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
