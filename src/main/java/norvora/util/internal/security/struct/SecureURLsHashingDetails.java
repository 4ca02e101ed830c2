/*
 * Holds the algorithm name, iteration count and salt that SecureURLs.retrieveHashingDetails
 * returns for authenticating a secure URL. Each field starts empty rather than null, so readers
 * can test for emptiness instead of null.
 */
package norvora.util.internal.security.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Class for the hashing details needed to authenticate a secure URL.
 */
public final class SecureURLsHashingDetails extends Struct<SecureURLsHashingDetails>{
  
    private static final long serialVersionUID = -675769553L;
    @DomainDefinitionAnnotation(main = "MESSAGE_DIGEST_ALGORITHM", 
                                mandatory = false, 
                                base = "MESSAGE_DIGEST_ALGORITHM")
    public String /*MESSAGE_DIGEST_ALGORITHM*/ messageDigestAlgorithm = "";
    
    /**
     * The count is kept as text, so any code that hashes with it must parse it to a number first.
     */
    @DomainDefinitionAnnotation(main = "MESSAGE_DIGEST_ITERATION_COUNT", 
                                mandatory = false, 
                                base = "MESSAGE_DIGEST_ITERATION_COUNT")
    public String /*MESSAGE_DIGEST_ITERATION_COUNT*/ 
      messageDigestIterationCount = "";
    
    /**
     * The salt is binary data, held as a Blob and defaulting to Blob.kEmptyBlob.
     */
    @DomainDefinitionAnnotation(main = "MESSAGE_DIGEST_SALT", 
                                mandatory = false, 
                                base = "MESSAGE_DIGEST_SALT")
    public Blob /*MESSAGE_DIGEST_SALT*/ messageDigestSalt = Blob.kEmptyBlob;
}
