package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for communication with the back-end.
 */
public class ClubServiceClient {
	ClubServiceRestPort proxy;
    Context gContext;
	private ObjectMapper mMapper;

	/**
	 * Non-static inner class, so every instance belongs to a ClubServiceClient. The message is
	 * serverErrorResponse, a space, then the server's message.
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String text) {
			super(text);
		}
	}

	/**
	 * Thrown for any unexpected failure in a call, not only timeouts, and it carries no message.
	 */
	public class TimeOutException extends Exception {
	}

 	/**
 	 * Posts use serverDevice, serverAppVersion and serverTypeApp as form keys. The GET calls send
 	 * only serverDeviceValue, placed by position.
 	 */
 	String serverErrorResponse, serverActionHoursService, serverActionHoursWithoutElementService, serverActionElementsHourService,
 			serverActionGolfTeeService, serverActionMembers, serverActionCanUserBeAdded, serverActionMemberReservations, serverActionInGroupMemberReservations, serverActionGetPQRTypes, serverActionGetPQREmployeeTypes, serverDevice,
			serverDeviceValue, serverAppVersion, serverTypeApp, serverActionAssociatedReservations;


	/**
	 * Returns hours for a service booked without a fixed element, for one date and party size.
	 * totalPeople is sent as its decimal string, for example 4 as "4". The result is null when
	 * gActivity is null or no usable body arrives.
	 */
	public List<ClubResHour> getHoursWithoutElementService(Activity gActivity, String dateString, String gSimpleId, int totalPeople, String subElement) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				// The literal "38" is sent in the app version position of every request, including
				// as the serverAppVersion value in posts, so change all of them together.
				responseText = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, context.getCurrentIdClub(),
						dateString, gSimpleId, String.valueOf(totalPeople), subElement, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					// When mMapper is null the request has still gone out, but the body is dropped
					// and null is returned.
					if (mMapper != null) {
						ClubServerResponse<List<ClubResHourResponse>> response = mMapper.readValue(responseText,
								new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
								});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// The server wraps the hours in a list whose first entry holds the
							// real list under response. Only that first entry is read. An empty
							// data list makes get(0) throw, which the catch-all turns into
							// TimeOutException.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Here data is the hour list itself, with no inner wrapper to unpack.
	 */
	public List<ClubResHour> getHoursService(Activity gActivity, String dateString, String element) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getServerServiceDateAction(serverActionHoursService, context.getCurrentIdClub(), dateString, element, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResHour>> response = mMapper.readValue(
								responseText,
								new TypeReference<ClubServerResponse<List<ClubResHour>>>() {});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else
							return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubResElement> getElementsHourService(Activity gActivity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getActionDateHourAction(serverActionElementsHourService, context.getCurrentIdClub(), dateString, gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResElementResponse>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {
										});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// Same wrapper shape as the hours call: only the first entry's
							// response list is returned.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubGolResHourTeeElement> getElementsGolfService(Activity gActivity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getGolfElements(serverActionGolfTeeService, context.getCurrentIdClub(), dateString, gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResGolfElementResponse>> response =
								mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {
								});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// Only the first golf wrapper entry is read, and an empty data list
							// ends as TimeOutException.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Member search. The three filters are forwarded exactly as given, and a null data list is
	 * raised as ServerDataException.
	 */
	public List<ClubMember> getClubMembersFilter(Activity gActivity, String filterName, String filterLastName, String filterDocument) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getSearchMemberServiceQuery(serverActionMembers, context.getCurrentIdClub(), filterName, filterLastName, filterDocument,
						"38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMember>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMember>>>() {
										});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							return response.data;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}


	/**
	 * Asks the server whether the current user, taken from getKeyParamWSUserId, can be added for
	 * the given date and ids. A refusal arrives as ServerDataException, not as false.
	 */
	public boolean isUserValidableForAdd(Activity gActivity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, context.getCurrentIdClub(), context.getKeyParamWSUserId(), dateString,
                        gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<Object> response = mMapper.readValue(
                                responseText,
								new TypeReference<ClubServerResponse<Object>>() {});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						// A false status has already thrown above, so this line always returns
						// true. False comes back only when gActivity is null, the body is empty,
						// mMapper is null or the JSON could not be parsed.
						return response.status;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return false;
	}

	/**
	 * Posts a payment form after adding club, app version, device, user type and token fields. The
	 * data part of the response is read as PayResponse.
	 */
	public ClubServerResponse sendPostPayEventAction(Context activity, MultiValueMap obj) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

		String responseText;
		try {
            String token = TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication) activity.getApplicationContext()).getContext();
            // These add calls append to the caller's map, so it is changed in place. Passing the
            // same map again sends every key twice, because MultiValueMap.add keeps earlier
            // values.
            obj.add("IDClub", context.getCurrentIdClub());
			obj.add(serverAppVersion, "38");
            obj.add(serverDevice, serverDeviceValue);
            obj.add(serverTypeApp, context.getUserType());
            obj.add("TokenID", token);
			responseText = proxy.setServerPost(obj);
			// TextUtils.isEmpty is also true for null, so a null body skips parsing and the method
			// returns null.
			if (!TextUtils.isEmpty(responseText)) {
				if (mMapper != null) {
					ClubServerResponse<PayResponse> response = mMapper.readValue(responseText,
							new TypeReference<ClubServerResponse<PayResponse>>() {});
					if (!response.status)
						throw new ServerDataException(serverErrorResponse + " " + response.message);

					return response;
				}
			}
		} catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
		} catch (ServerDataException e) {
			throw e;
		} catch(IOException e) {
			throw e;
		} catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

    /**
     * General form post with the same added fields as the payment post. The data part of the
     * response is left untyped.
     */
    public ClubServerResponse sendPostAction(Context activity, MultiValueMap obj) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        String responseText;
        try {
            String token = TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication)activity.getApplicationContext()).getContext();
            // As in the payment post, the caller's map gains these fields. Reusing one map across
            // calls duplicates them.
            obj.add("IDClub", context.getCurrentIdClub());
            obj.add(serverAppVersion, "38");
            obj.add(serverDevice, serverDeviceValue);
            obj.add(serverTypeApp, context.getUserType());
            obj.add("TokenID", token);
            responseText = proxy.setServerPost(obj);
            if (responseText != null && !TextUtils.isEmpty(responseText)) {
                if (mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(responseText,
                            new TypeReference<ClubServerResponse<Object>>() {});
                    if (!response.status)
                        throw new ServerDataException(serverErrorResponse + " " + response.message);

                    return response;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch(IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

	/**
	 * Unlike the other getters, this one reads the gContext field rather than a passed Activity,
	 * so it returns null until gContext is set. The action name comes from the caller.
	 */
	public List<ClubMyEvent> getUserEvents(String serverAction, String gSimpleId) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerMemberAction(serverAction, context.getCurrentIdClub(), gSimpleId, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyEvent>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {});
						// No null check on data: a true status with no data returns null, the same
						// as the failure paths.
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else
							return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubMyReservation> getReservations(Activity gActivity, String gSimpleId) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberAction(serverActionMemberReservations, context.getCurrentIdClub(), gSimpleId,
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						// Unlike the hour, element and member lookups, a successful response with
						// null data is returned as null rather than raising ServerDataException.
						// The methods below behave the same way.
						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubMyReservation> getReservationsInGroup(Activity gActivity, String gSimpleId) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberAction(serverActionInGroupMemberReservations, context.getCurrentIdClub(), gSimpleId,
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Reuses the member reservations action and adds idRes. The result is still a list, not a
	 * single reservation.
	 */
	public List<ClubMyReservation> getReservationById(Activity gActivity, String gSimpleId, String idRes) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberActionIdReservation(serverActionMemberReservations, context.getCurrentIdClub(), gSimpleId,
                        idRes, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * The reservation id goes before gSimpleId in this proxy call, the reverse of the order used
	 * by getReservationById.
	 */
	public List<ClubMyReservation> getAssociatedReservations(Activity gActivity, String gSimpleId, String idReservacion) throws IOException, TimeOutException, ServerDataException {

		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, context.getCurrentIdClub(),
                        idReservacion, gSimpleId, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubPQRSType> getPQRsTypes(Activity gActivity) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				String uTemp = serverActionGetPQRTypes;

				// getUserType() must not be null here; a null value throws and surfaces as
				// TimeOutException. The match ignores case, so any casing of "Empleado" selects
				// the employee PQR types.
				if (context.getUserType().equalsIgnoreCase("Empleado"))
					uTemp = serverActionGetPQREmployeeTypes;

                responseText = proxy.getServerAction(uTemp, context.getCurrentIdClub(),
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubPQRSType>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Sends the user id from the context together with gSimpleId. The action name is chosen by the
	 * caller.
	 */
	public List<ClubPQR> getPQRs(Activity gActivity, String gSimpleId, String serverAction) throws IOException, TimeOutException, ServerDataException {
		if (gActivity != null) {
			ClubContext context = ((ClubApplication)gActivity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerMemberUserAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(),
						gSimpleId, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubPQR>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubPQR>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
}
