/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package iuap.uitemplate.base.bo.service;

public interface IBOQueryService {
}
